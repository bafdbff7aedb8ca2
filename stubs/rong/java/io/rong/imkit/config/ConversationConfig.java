// Stand-in for the RongCloud IM kit (not served here): settings of the conversation screen.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationConfig {
    private final ProviderManager<UiMessage> messageProviders;
    private ConversationClickListener conversationClickListener;

    ConversationConfig() {
        // Four default rows only; RongCloud's kit also registers others here, such as GIF and
        // recall-notice providers.
        List<IViewProvider<UiMessage>> defaults = new ArrayList<>();
        defaults.add(new TextMessageItemProvider());
        defaults.add(new ImageMessageItemProvider());
        defaults.add(new HQVoiceMessageItemProvider());
        defaults.add(new FileMessageItemProvider());
        messageProviders = new ProviderManager<>(defaults);
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    /** The message rows: provider takes the place of the kit's provider of that class. */
    public void replaceMessageProvider(Class<? extends IViewProvider<UiMessage>> oldProviderClass, IViewProvider<UiMessage> provider) {
        messageProviders.replaceProvider(oldProviderClass, provider);
    }

    public ProviderManager<UiMessage> getMessageProviderManager() {
        return messageProviders;
    }
}
