package com.zenrodor.colombo.feed.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feed.cell.BaseFeedItem;
import app.recycler.items.FeedAdapter;
import start.Host;

/** The moments a list on the front screen holds, in order (their text is drawn, not held in a TextView). */
public final class MomentList {
    private MomentList() {
    }

    public static List<BaseFeedItem> moments(Host host, String listId) {
        Activity front = host.front();
        RecyclerView list = (RecyclerView) host.find(front, listId);
        List<BaseFeedItem> out = new ArrayList<>();
        for (Object item : ((FeedAdapter) list.getAdapter()).getModels()) {
            if (item instanceof BaseFeedItem) out.add((BaseFeedItem) item);
        }
        return out;
    }

    public static List<String> texts(Host host, String listId) {
        List<String> out = new ArrayList<>();
        for (BaseFeedItem item : moments(host, listId)) out.add(item.getFeedData().getText());
        return out;
    }
}
