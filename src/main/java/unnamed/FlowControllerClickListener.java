/*
 * Routes clicks from the flow controller's buttons to that controller, choosing the action by a
 * selector fixed at construction. Every path hides the panel except the option toggle while
 * keepOpen is set.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.player.controller.VodFlowController;

/**
 * One class serves several buttons. Selector 0 toggles playback, 1 toggles the option, and any
 * other value unlocks the wrapper.
 */
public final class FlowControllerClickListener implements View.OnClickListener {

    public final int selector;
    public final VodFlowController controller;

    public FlowControllerClickListener(VodFlowController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        VodFlowController controller = this.controller;
        switch (this.selector) {
            case 0:
                controller.controlWrapper.togglePlay();
                controller.hidePanel();
                break;
            case 1:
                controller.toggleOption();
                // keepOpen is read after toggleOption returns, so any change the toggle makes to
                // it decides whether the panel stays open.
                if (!controller.keepOpen) {
                    controller.hidePanel();
                    break;
                }
                break;
            default:
                controller.controlWrapper.setLocked(false);
                controller.hidePanel();
                break;
        }
    }
}
