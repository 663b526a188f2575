package shared.module.core;

/**
 * Posted on EventBus when the skin changes; value names the new skin.
 */
public class SkinEvent {
    public String value;
}
