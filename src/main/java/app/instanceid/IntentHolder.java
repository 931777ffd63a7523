package app.instanceid;

import F1.j_2;

import android.content.Intent;

public final class IntentHolder {
  public final Intent intent;
  public final j_2 lock;

  public IntentHolder(Intent intent) {
    this.intent = intent;
    // Each holder gets its own j_2 instance, paired with one intent.
    this.lock = new j_2();
  }
}
