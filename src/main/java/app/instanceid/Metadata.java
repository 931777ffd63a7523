package app.instanceid;

/** Metadata of the messaging client. */
public final class Metadata {}
