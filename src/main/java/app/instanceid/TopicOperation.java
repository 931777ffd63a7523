package app.instanceid;

/** A topic operation: its operation code and topic. */
public record TopicOperation(String operation, String topic) {}
