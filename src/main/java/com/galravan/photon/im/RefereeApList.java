/*
 * Manages the default access-point list: a shuffled fallback of 12 host/port pairs, persistence in
 * the main preference slot, and a throttled refresh from a referee config service. Construction
 * calls ensureRefereeLoaded. That method compares the time since the last download with the stored
 * interval, and when the interval is exceeded and no refresh is running, it posts a background
 * task. The task fetches JSON from a domain, falling back to an IP. It then records the time,
 * version and interval, saves a download-IP list, and rebuilds the parent's addressList as every
 * host paired with every port. Finally it shuffles and persists that list.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.scheduler.PimLog;
import com.galravan.photon.im.scheduler.TaskScheduler;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefereeApList extends ApAddressManager {

    /**
     * These pairs are returned by getBackupAddresses, and clearBackupAddresses empties this same
     * static list.
     */
    public static final LinkedList<ApAddress> apList = new LinkedList<ApAddress>() {
        {
            addLast(new ApAddress("203.0.113.1", 8001));
            addLast(new ApAddress("203.0.113.1", 8002));
            addLast(new ApAddress("203.0.113.1", 8003));
            addLast(new ApAddress("203.0.113.1", 8004));
            addLast(new ApAddress("203.0.113.1", 8005));
            addLast(new ApAddress("203.0.113.1", 8006));

            addLast(new ApAddress("203.0.113.2", 8001));
            addLast(new ApAddress("203.0.113.2", 8002));
            addLast(new ApAddress("203.0.113.2", 8003));
            addLast(new ApAddress("203.0.113.2", 8004));
            addLast(new ApAddress("203.0.113.2", 8005));
            addLast(new ApAddress("203.0.113.2", 8006));
        }
    };

    static {
        // Gives each process its own try order over the fallback pairs instead of always starting
        // at the first one.
        Collections.shuffle(apList);
    }

    static {
        backupPorts.add(8001);
        backupPorts.add(8002);
        backupPorts.add(8003);
        backupPorts.add(8004);
        backupPorts.add(8005);
        backupPorts.add(8006);
    }

    static {
        Collections.shuffle(backupPorts);
    }

    public static volatile RefereeApList instance;
    /**
     * Both values are read from preferences at construction, so the throttle carries across
     * restarts. They are volatile because the background task writes them while callers read them.
     */
    public volatile long lastUpdateTime = PhotonImPrefs.getRefereeLastUpdateTime();
    public volatile long refereeUpdateInterval = PhotonImPrefs.getRefereeUpdateInterval();
    /**
     * Stops a second refresh from being posted while one is in flight. It is set under the
     * instance lock and cleared in the task's finally block, whatever the outcome.
     */
    public boolean refereeUpdating = false;

    public RefereeApList() {
        // The first freshness check runs here, so merely obtaining the instance may already post a
        // download.
        ensureRefereeLoaded();
    }

    public static RefereeApList getInstance() {
        if (null == instance) {
            // The second null test inside the lock keeps two racing first callers from building
            // two instances.
            synchronized (RefereeApList.class) {
                if (null == instance) {
                    instance = new RefereeApList();
                }
            }
        }
        return instance;
    }

    @Override
    public final void persistAddresses(List<ApAddress> addresses) {
        PhotonImPrefs.setApAddressList(addresses);
    }

    @Override
    public final String getCurrentHost() {
        return "gateway.example";
    }

    @Override
    public final LinkedList<ApAddress> getBackupAddresses() {
        return apList;
    }

    @Override
    public final void clearBackupAddresses() {
        apList.clear();
    }

    @Override
    public final List<ApAddress> loadLocalAddresses() {
        return PhotonImPrefs.getApAddressList();
    }

    @Override
    public final void fetchRefereeAddresses() {
        PhotonImPrefs.clearApAddressList();
    }

    /**
     * check referee and regen if necessary
     */
    @Override
    public final synchronized void ensureRefereeLoaded() {
        // Math.abs also counts a clock that moved backwards as elapsed time. Example: with an
        // interval of 600000 ms and the last update 660000 ms ago, 660000 > 600000 starts a
        // refresh.
        long timeSinceLastUpdate = Math.abs(System.currentTimeMillis() - lastUpdateTime);
        // The elapsed gap is never negative, so a negative stored interval makes every call start a
        // refresh unless one is already running.
        if (timeSinceLastUpdate > refereeUpdateInterval) {
            PimLog.debug("PIM_REFEREE", "[download referee] timeSinceLastUpdate(%d) > refereeUpdateInterval(%d)", timeSinceLastUpdate, refereeUpdateInterval);
            // Only the first caller past the threshold posts a task; later calls do nothing until
            // the flag clears. An empty reply leaves lastUpdateTime unchanged, so the next call
            // tries again.
            if (!refereeUpdating) {
                refereeUpdating = true;
                TaskScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The IP endpoint is tried only when the domain returns null or an
                            // empty string.
                            String json = PhotonIMApi.requestRefereeConfig("dispatch.example");
                            if (TextUtils.isEmpty(json)) {
                                json = PhotonIMApi.requestRefereeConfig("203.0.113.3");
                            }

                            if (TextUtils.isEmpty(json)) {
                                PimLog.debug("PIM_REFEREE", "referee request failed");
                            } else {
                                // Taking the instance lock keeps these field and list writes from
                                // interleaving with ensureRefereeLoaded, which is synchronized on
                                // the same object.
                                synchronized (RefereeApList.this) {
                                    if (!TextUtils.isEmpty(json)) {
                                        // The time is saved before parsing, so a reply that then
                                        // throws still counts as an update and delays the next
                                        // attempt by a full interval.
                                        lastUpdateTime = System.currentTimeMillis();
                                        PhotonImPrefs.setRefereeLastUpdateTime(lastUpdateTime);
                                        JSONObject object = new JSONObject(json);
                                        int version = object.optInt("version", 0);
                                        PhotonImPrefs.setRefereeVersion(version);
                                        if (object.has("referee_update_interval")) {
                                            // The value is given in seconds and stored in
                                            // milliseconds: 3600 becomes 3600000.
                                            refereeUpdateInterval = object.optLong("referee_update_interval") * 1000;
                                            PhotonImPrefs.setRefereeUpdateInterval(refereeUpdateInterval);
                                        }
                                        // getJSONObject throws when this key is missing. The catch
                                        // below then ends the refresh, after time and version were
                                        // already saved.
                                        JSONObject idc_json = object.getJSONObject("idc");
                                        //region download ip
                                        JSONArray ip_list = object.optJSONArray("referee.talvetra.com");
                                        if (ip_list != null) {
                                            // The dispatch domain always comes first, followed by
                                            // each non-empty IP from the reply, so two IPs produce
                                            // a stored list of three entries.
                                            LinkedList<String> iplist = new LinkedList<>();
                                            iplist.addFirst("dispatch.example");
                                            for (int index = 0; index < ip_list.length(); index++) {
                                                String ip = ip_list.getString(index);
                                                if (!TextUtils.isEmpty(ip)) {
                                                    PimLog.info("PIM_REFEREE", "download ip : %s -> %s", "dispatch.example", ip);
                                                    iplist.add(ip);
                                                }
                                            }
                                            PhotonImPrefs.setRfhIpList("dispatch.example", iplist);
                                        }
                                        //endregion
                                        Iterator<String> iterator = idc_json.keys();
                                        while (iterator.hasNext()) {
                                            String name = iterator.next();
                                            if ("cosmos-im-ap.talvetra.com".equals(name)) {
                                                JSONArray domain = idc_json.getJSONArray(name);
                                                for (int index = 0; index < domain.length(); index++) {
                                                    JSONObject idc = domain.getJSONObject(index);
                                                    String ipvs = idc.optString("host");
                                                }

                                                // Ports come from a top-level object, not from
                                                // inside the host entries. optInt turns a
                                                // non-numeric entry into 0.
                                                JSONObject cosmos_im_ap = object.getJSONObject("cosmos-im-ap");
                                                int[] ports = null;
                                                if (cosmos_im_ap != null && cosmos_im_ap.has("port")) {
                                                    JSONArray port_array = cosmos_im_ap.optJSONArray("port");
                                                    ports = new int[port_array.length()];
                                                    for (int port_index = 0; port_index < port_array.length(); port_index++) {
                                                        int port = port_array.optInt(port_index);
                                                        ports[port_index] = port;
                                                    }
                                                }

                                                // Clearing happens only when the access-point key is
                                                // present, so a reply without it keeps the previous
                                                // addressList. Both counters restart along with the
                                                // new list.
                                                if (domain != null) {
                                                    PimLog.info("PIM_REFEREE", "拉取到了ap列表 ");
                                                    addressList.clear();
                                                    apCount = 0;
                                                    currentFailedCount = 0;
                                                }

                                                // Builds every host with every port: two hosts and
                                                // three ports give six addresses, grouped by host
                                                // until the shuffle below. With no ports, nothing is
                                                // added.
                                                for (int index = 0; index < domain.length(); index++) {
                                                    JSONObject idc = domain.getJSONObject(index);
                                                    if (idc != null) {
                                                        String ipvs = idc.optString("host");
                                                        if (ports != null && ports.length > 0) {
                                                            for (int port : ports) {
                                                                PimLog.info("PIM_REFEREE", "download im address : %s:%d", ipvs, port);
                                                                addressList.add(new ApAddress(ipvs, port));
                                                                apCount++;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // This runs for every non-empty reply, so even an unchanged
                                    // list is reshuffled and written to the same slot
                                    // persistAddresses uses.
                                    Collections.shuffle(addressList);
                                    PhotonImPrefs.setApAddressList(addressList);
                                }
                            }
                        } catch (Exception e) {
                            PimLog.logException("PIM_REFEREE", e);
                        } finally {
                            // Runs after success, empty replies and exceptions alike, so a failed
                            // attempt never blocks later refreshes.
                            refereeUpdating = false;
                        }
                    }
                });
            }
        }
    }
}
