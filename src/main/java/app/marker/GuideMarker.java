package app.marker;

/**
 * @Description: 标记接口
 */
public interface GuideMarker {
}
