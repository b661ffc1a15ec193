package app.ads;

import com.elvador.appinventer.helpers.PushService;

/**
 * The service component's entry point: PushService gets its preferences through it.
 */
public interface ServiceEntryPoint {
    void injectPushService(PushService pushService);
}
