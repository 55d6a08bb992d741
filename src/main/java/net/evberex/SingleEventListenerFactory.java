/*
 * Makes OkHttp use one shared EventListener: create ignores the call and returns the same instance
 * for every call.
 */
package net.evberex;

import okhttp3.Call;
import okhttp3.EventListener;

public final class SingleEventListenerFactory
  implements EventListener.Factory {
  public final EventListener listener;

  public SingleEventListenerFactory(
    EventListener listener
  ) {
    super();
    this.listener = listener;
  }

  @Override
  public EventListener create(Call call) {
    return this.listener;
  }
}
