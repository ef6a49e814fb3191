/*
 * Ties the slide bar's flip events to the invite fragment. It declares no methods of its own and
 * only keeps a reference to the fragment.
 */
package app.invite.listener2;

import com.privevia.assemble.views.contact.SlideBarIconFontView;
import com.privevia.user.invite.fragment.ToInviteFragment;

/**
 * 右侧fast-letter
 */
public class InviteSlideBarListener implements SlideBarIconFontView.FlipListener{
    public final ToInviteFragment fragment;

    public InviteSlideBarListener(ToInviteFragment fragment) {
        this.fragment = fragment;
    }
}
