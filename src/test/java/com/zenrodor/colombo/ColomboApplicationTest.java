/*
 * Writes the global preferences file an earlier run would leave, then creates the application and
 * reads back what its start derived. That covers the environment saved in app_net_env and copied
 * to LogConfig, the base URLs of the REST and GraphQL clients, and today's open count. Order
 * matters: the file must exist before the application is created, which the lazy application
 * setting allows.
 */
package com.zenrodor.colombo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import app.config.AppFlags;
import app.core.kit.config.LogConfig;
import e.n.c.network.ApolloClientUtils;
import e.n.c.network.GraphqlResponseParser;
import prefs.user.UserPreferences;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * ColomboApplication's start: the environment it picks from app_beta/app_net_env and the
 * open-count rule, each from the preferences an earlier run left behind.
 */
@RunWith(HostRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ColomboApplicationTest {

    /** What earlier runs saved, written where the app's global preferences live, then the start. */
    private static void start(String savedPrefs) throws Exception {
        // The file sits in the data directory Robolectric keeps under its temp directory, as
        // shared_prefs/app_preference.xml in the SharedPreferences XML layout.
        Path file = RuntimeEnvironment.getTempDirectory().createIfNotExists("sg.olaa.chat-dataDir").resolve("shared_prefs/app_preference.xml");
        Files.createDirectories(file.getParent());
        // The whole map is replaced; an empty argument leaves a map with no entries, as on a first
        // install.
        Files.write(file, ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>" + savedPrefs + "</map>").getBytes(StandardCharsets.UTF_8));
        // With LazyApplication ON, the application is only created by this call, after the file is
        // written.
        RuntimeEnvironment.getApplication();
    }

    private static String today(int openCount) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and the value is written as Calendar gives it.
        return "<int name=\"last_open_year\" value=\"" + c.get(Calendar.YEAR) + "\" />"
                + "<int name=\"last_open_month\" value=\"" + c.get(Calendar.MONTH) + "\" />"
                + "<int name=\"last_open_day\" value=\"" + c.get(Calendar.DAY_OF_MONTH) + "\" />"
                + "<int name=\"today_open_count\" value=\"" + openCount + "\" />";
    }

    @Test
    public void firstStartPicksTheProductionEnvironmentAndPointsTheClientAtTheServer() throws Exception {
        start("");
        assertEquals(1, UserPreferences.getGlobalInt("app_net_env", 0));
        assertEquals(2, UserPreferences.getGlobalInt("app_beta", 0));
        assertEquals(1, LogConfig.environment);
        assertEquals(1, UserPreferences.getGlobalInt("today_open_count", 0));
        // the host's setting points the app at the local server stand-in
        assertEquals(System.getProperty("olaa.api.url"), GraphqlResponseParser.baseUrl);
        assertEquals(System.getProperty("olaa.api.url") + "graphql", ApolloClientUtils.getInstance().getServerUrl());
    }

    @Test
    public void aLaterStartKeepsTheSavedEnvironment() throws Exception {
        // With app_beta 2 and a saved app_net_env of 3, the start keeps 3 for both LogConfig and
        // the preference.
        start("<int name=\"app_beta\" value=\"2\" /><int name=\"app_net_env\" value=\"3\" />");
        assertEquals(3, LogConfig.environment);
        assertEquals(3, UserPreferences.getGlobalInt("app_net_env", 0));
    }

    @Test
    public void theBetaFlagResetsTheEnvironment() throws Exception {
        // With app_beta 1 and app_net_env 3, the start sets both the preference and LogConfig back
        // to 1.
        start("<int name=\"app_beta\" value=\"1\" /><int name=\"app_net_env\" value=\"3\" />");
        assertEquals(1, LogConfig.environment);
        assertEquals(1, UserPreferences.getGlobalInt("app_net_env", 0));
    }

    @Test
    public void theSecondStartOfADayCountsWhenNotificationsAreOn() throws Exception {
        // A saved count of 1 dated today becomes 2 after this start.
        start(today(1));
        assertEquals(2, UserPreferences.getGlobalInt("today_open_count", 0));
        assertFalse(AppFlags.showNotificationPermissionDialog);
    }
}
