package com.zenrodor.colombo.chat.view;

import org.junit.Test;

import java.util.List;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;

import app.chat.im.MessageHistoryManager;
import app.im.model.Message2;
import app.im2.IMModel;
import app.im2.IMDatabaseManager;
import start.Host;
import start.JobTest;
import start.Servers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A chat that holds messages on the device pages in the server's older history, from before its oldest message. */
public class ChatHistoryTest extends JobTest {

    @Test
    public void theHistoryBeforeTheOldestLocalMessageIsPagedIn() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:3000");
        // once the main screen has opened the account's message store
        Servers.await(() -> IMModel.getInstance().isAttached() ? true : null);
        // the chat with Arjun asks for the records before its oldest message, as its first page does (ChatListQueryTask)
        MessageHistoryManager.INSTANCE.loadHistory("10005", System.currentTimeMillis() - 1000);
        // Arjun's greeting (the seed's) is saved into the chat
        List<Message2> saved = Servers.await(() -> {
            List<Message2> list = IMDatabaseManager.getInstance().findMessageList(1, "10005", "", true, false, 20);
            return list.isEmpty() ? null : list;
        });
        assertTrue(saved.stream().anyMatch(m -> "Hi Mira, nice photos!".equals(m.getExtra().get("say_hi_text_content"))));
    }

    @Test
    public void aMessageFromAnIdThatBeginsWithTheUsersIdShowsAsReceived() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:3000");
        Servers.await(() -> IMModel.getInstance().isAttached() ? true : null);
        // Mira is 10001; a text to her from 100011, whose id begins with hers, is on the device
        PhotonIMMessage m = new PhotonIMMessage();
        m.id = "prefix-sender-1";
        m.chatType = 1;
        m.messageType = 2;
        m.from = m.chatWith = "100011";
        m.to = "10001";
        m.time = System.currentTimeMillis();
        PhotonIMTextBody body = new PhotonIMTextBody();
        body.content = "Hello from 100011";
        m.body = body;
        PhotonIMDatabase.getInstance().saveMessage(m);
        host.start(ChatActivity.class.getName(), "chat_uid=100011");
        steps("wait:2000");
        // it shows on the partner's side
        assertNotNull(host.view(host.front(), "text_receive_content=Hello from 100011"));
    }
}
