/*
 * Row provider for private conversations whose binding is done by PrivateConversationProvider,
 * followed by a read of the conversation's isTop flag.
 */
package app.chat;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.List;

public class TopConversationProvider extends PrivateConversationProvider {

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation uiConversation, int position, List<BaseUiConversation> uiConversations, IViewProviderListener<BaseUiConversation> listener) {
        super.bindViewHolder(holder, uiConversation, position, uiConversations, listener);
        uiConversation.mCore.isTop();
    }
}
