package unnamed;

/**
 * Listener of the ScaleImage drag handle: the width change in pixels of one drag step.
 */
public interface SizeAdjuster {
    void adjustSize(float delta);
}
