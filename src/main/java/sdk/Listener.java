/*
 * Sdk hands one instance to every Event it builds, and each Event calls these methods from its
 * matching protected hook.
 */
package sdk;

import mediation.Event;

/**
 * 插屏事件监听
 */
public interface Listener {
    void onLoaded(Event event);

    void onRequested(Event event);

    void onShown(Event event);

    void onClicked(Event event);

    void onFailed(Event event);

    void onClosed(Event event);
}
