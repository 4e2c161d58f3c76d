/*
 * Keeps an in-memory, ordered list of access-point addresses whose head is the address to connect
 * to, and reorders it as connections succeed or fail. getAddress serves the head; if the list is
 * empty it loads persisted entries, then backup addresses once enough failures have piled up, and
 * otherwise builds a default address from getCurrentHost and a port. Success reports move an
 * address to the front through saveAddress. Failure reports move it to the tail, and once failures
 * reach apCount the list is cleared and the subclass is asked to refetch. The final methods are
 * synchronized on the instance and share addressList, currentFailedCount and apCount; subclasses
 * supply fetching, persistence and the backup list.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.scheduler.NetworkMonitor;
import com.galravan.photon.im.scheduler.PimLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class ApAddressManager {
    /**
     * Order is priority: index 0 is the address getAddress returns, and every reorder is followed
     * by persistAddresses so the stored copy keeps the same order.
     */
    public final LinkedList<ApAddress> addressList = new LinkedList<>();
    /**
     * Failure counter compared against apCount; any success resets it to 0, and so does switching
     * to backup addresses.
     */
    public volatile int currentFailedCount;
    /**
     * Size of the list after the last save, local load or backup switch; it is the failure
     * threshold that triggers a refetch.
     */
    public volatile int apCount;

    /**
     * When non-empty, getAddress shuffles it and takes the first entry as defaultPort, so the
     * default port changes on each fallback and stays changed for every manager, since both fields
     * are static.
     */
    public static final LinkedList<Integer> backupPorts = new LinkedList<>();
    public static int defaultPort = 8001;

    /**
     * Environment value 1 selects the HwApList singleton, and any other value selects
     * RefereeApList.
     */
    public static ApAddressManager getAddressManager() {
        if (ImSession.getEnvironment() != 1) {
            PimLog.error("PIM", "国内环境referee");
            return RefereeApList.getInstance();
        } else {
            PimLog.error("PIM", "海外环境referee");
            return HwApList.getInstance();
        }
    }

    /**
     * 刷新ap列表
     */
    public abstract void fetchRefereeAddresses();

    public abstract void ensureRefereeLoaded();

    /**
     * 持久化ap
     */
    public abstract void persistAddresses(List<ApAddress> addresses);

    /**
     * 读取持久化的
     */
    public abstract List<ApAddress> loadLocalAddresses();

    public abstract String getCurrentHost();

    /**
     * 标志当前地址请求成功
     *
     * @param apAddress 地址
     */
    public final synchronized void onAddressSuccess(ApAddress apAddress) {
        if (apAddress == null) {
            return;
        }
        // Any success clears the failure count, even for an address that is not at the head.
        currentFailedCount = 0;
        PimLog.debug("PIM_REFEREE", "im address success : %s", apAddress.toString());
        // Hosts are compared without the port, so a success on the current host with a different
        // port is not saved or reordered.
        if (TextUtils.equals(getCurrentHost(), apAddress.host)) {
            return;
        }
        saveAddress(apAddress);
    }

    /**
     * 标记ap失败
     *
     * @param apAddress ap
     */
    public final synchronized void onAddressFailed(ApAddress apAddress) {
        if (apAddress == null) {
            return;
        }

        // Failures while offline are not counted, so losing the network cannot drive the list into
        // a refetch.
        if (!NetworkMonitor.isNetworkConnected()) {
            PimLog.debug("PIM_REFEREE", "im address failed : %s network unavailable", apAddress.toString());
            return;
        }

        // A failing address that is not the head is counted only if it is in the list; an unknown
        // non-head address changes nothing.
        if (!addressList.isEmpty() && !apAddress.equals(addressList.peekFirst())) {
            int index = addressList.indexOf(apAddress);
            if (index < 0) {
                return;
            }
            currentFailedCount++;
            // An address already at the tail is left in place, but the list is still persisted.
            if (index != addressList.size() - 1) {
                addressList.remove(index);
                addressList.addLast(apAddress);
            }
            persistAddresses(addressList);
        } else {
            // The head failed or the list is empty: the failure is counted before any lookup.
            // Example: apCount 3 and three head failures in a row give 3 >= 3, so the list is
            // cleared and refetched.
            currentFailedCount++;
            PimLog.error("PIM_REFEREE", "im address failed %d : %s", currentFailedCount, apAddress.toString());
            // If apCount is still 0, for example before any load, the first counted failure
            // already meets the threshold.
            if (currentFailedCount >= apCount) {
                PimLog.debug("PIM_REFEREE", "[download referee] apCurrFailedCount(%d) >= AP_MAX_FAILED_COUNT(%d)", currentFailedCount, apCount);
                // The cleared list makes the next getAddress fall through to local, backup or
                // default addresses.
                addressList.clear();
                fetchRefereeAddresses();
                ensureRefereeLoaded();
                return;
            }

            int index = addressList.indexOf(apAddress);
            if (index < 0) {
                return;
            }
            if (index != addressList.size() - 1) {
                addressList.remove(index);
                addressList.addLast(apAddress);
            }
            persistAddresses(addressList);
        }
    }

    /**
     * 获取服务当前应该连接的地址
     *
     * @return apAddress
     */
    public final synchronized ApAddress getAddress() {
        // Runs before the list is read on every call.
        ensureRefereeLoaded();
        if (addressList.size() > 0) {
            PimLog.info("PIM_REFEREE", "[memory cache] get im address : %s in %s", addressList.peekFirst(), Arrays.toString(addressList.toArray()));
            return addressList.peekFirst();
        }

        // Persisted entries refill the list and reset apCount to their size, but
        // currentFailedCount is kept.
        List<ApAddress> local = loadLocalAddresses();
        if (local != null && local.size() > 0) {
            addressList.addAll(local);
            apCount = addressList.size();
            PimLog.info("PIM_REFEREE", "[local cache] get im address : %s in %s", addressList.peekFirst(), Arrays.toString(addressList.toArray()));
            return addressList.peekFirst();
        }

        // Backups need failures at least 3 above apCount; with apCount 2 that is 5. They are
        // consumed once, because the subclass list is cleared after copying.
        if (currentFailedCount >= (apCount + 3) && addressList.isEmpty() && !getBackupAddresses().isEmpty()) {
            addressList.addAll(getBackupAddresses());
            clearBackupAddresses();
            currentFailedCount = 0;
            apCount = addressList.size();
            return addressList.peekFirst();
        }

        if (!backupPorts.isEmpty()) {
            Collections.shuffle(backupPorts);
            defaultPort = backupPorts.getFirst();
        }
        // The default address is not added to the list; a later success report puts it at the
        // front through saveAddress.
        ApAddress defaultAddress = new ApAddress(getCurrentHost(), defaultPort);
        PimLog.info("PIM_REFEREE", "[default] get im address : %s", defaultAddress);
        return defaultAddress;
    }

    public abstract LinkedList<ApAddress> getBackupAddresses();

    public abstract void clearBackupAddresses();

    /**
     * Moves addr to the front: an entry already at index 0 stays put, one found further back is
     * moved, and a new one is inserted, which raises apCount.
     */
    public final synchronized void saveAddress(ApAddress addr) {
        if (addr == null) {
            return;
        }
        PimLog.debug("PIM_REFEREE", "save ap : %s", addr.toString());
        int index = addressList.indexOf(addr);
        if (index > 0) {
            addressList.remove(index);
            addressList.addFirst(addr);
        } else if (index < 0) {
            addressList.addFirst(addr);
        }
        apCount = addressList.size();
        persistAddresses(addressList);
        PimLog.info("PIM_REFEREE", "[memory cache] setCurrentAddress : %s in %s", addressList.peekFirst(), Arrays.toString(addressList.toArray()));
    }
}
