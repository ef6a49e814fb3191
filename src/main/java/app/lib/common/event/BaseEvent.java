package app.lib.common.event;

/**
 * Base type of the EventBus events BaseActivity subscribes to (normal and sticky).
 */
public class BaseEvent {
}
