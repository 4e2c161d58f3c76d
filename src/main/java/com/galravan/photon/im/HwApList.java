/*
 * Supplies an alternate set of access-point addresses: a fixed fallback list of 18 host/port
 * pairs, and ports 8001 to 8006 added to backupPorts. Both are shuffled once at class load.
 * Fetched lists are persisted in a separate preference slot. The parent reads all of this through
 * the overridden hooks. Here ensureRefereeLoaded is empty, so no remote refresh ever runs, and
 * fetchRefereeAddresses only clears the stored list.
 */
package com.galravan.photon.im;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class HwApList extends ApAddressManager {

    /**
     * Filled by an anonymous subclass initializer and handed out directly by getBackupAddresses,
     * so callers and clearBackupAddresses all act on this one static list.
     */
    public static final LinkedList<ApAddress> apList = new LinkedList<ApAddress>() {
        {
            addLast(new ApAddress("edge.example", 8001));
            addLast(new ApAddress("edge.example", 8002));
            addLast(new ApAddress("edge.example", 8003));
            addLast(new ApAddress("edge.example", 8004));
            addLast(new ApAddress("edge.example", 8005));
            addLast(new ApAddress("edge.example", 8006));

            addLast(new ApAddress("203.0.113.4", 8001));
            addLast(new ApAddress("203.0.113.4", 8002));
            addLast(new ApAddress("203.0.113.4", 8003));
            addLast(new ApAddress("203.0.113.4", 8004));
            addLast(new ApAddress("203.0.113.4", 8005));
            addLast(new ApAddress("203.0.113.4", 8006));

            addLast(new ApAddress("203.0.113.5", 8001));
            addLast(new ApAddress("203.0.113.5", 8002));
            addLast(new ApAddress("203.0.113.5", 8003));
            addLast(new ApAddress("203.0.113.5", 8004));
            addLast(new ApAddress("203.0.113.5", 8005));
            addLast(new ApAddress("203.0.113.5", 8006));
        }
    };

    static {
        // Shuffling at class load means each process tries the fallback entries in its own order
        // rather than always starting with the first host on port 8001.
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

    public static volatile HwApList instance;

    public static HwApList getInstance() {
        if (null == instance) {
            // Locks on the parent class rather than HwApList, so this creation serializes with any
            // other code that synchronizes on ApAddressManager.class.
            synchronized (ApAddressManager.class) {
                if (null == instance) {
                    instance = new HwApList();
                }
            }
        }
        return instance;
    }

    @Override
    public final void persistAddresses(List<ApAddress> addresses) {
        PhotonImPrefs.setHwApAddressList(addresses);
    }

    @Override
    public final String getCurrentHost() {
        return "gateway-intl.example";
    }

    @Override
    public final LinkedList<ApAddress> getBackupAddresses() {
        return apList;
    }

    @Override
    public final void clearBackupAddresses() {
        // Empties the static list in place; only the static initializer fills it, so the entries
        // stay gone until the class is loaded again.
        apList.clear();
    }

    @Override
    public final List<ApAddress> loadLocalAddresses() {
        return PhotonImPrefs.getHwApAddressList();
    }

    @Override
    public final void fetchRefereeAddresses() {
        PhotonImPrefs.clearHwApAddressList();
    }

    @Override
    public final synchronized void ensureRefereeLoaded() {

    }
}
