// Stand-in for the RongCloud IM kit (not served here): settings of the conversation list.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> providerManager;

    ConversationListConfig() {
        List<IViewProvider<BaseUiConversation>> defaults = new ArrayList<>();
        defaults.add(new PrivateConversationProvider());
        providerManager = new ProviderManager<>(defaults);
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }
}
