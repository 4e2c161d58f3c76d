/*
 * Equality and hashing use host and port together, so two parsed copies of one "host:port" string
 * are equal.
 */
package com.galravan.photon.im;

/**
 * One IM access point. toString() gives "host:port", which ApAddress(String) reads back
 * (PhotonImPrefs stores the lists that way).
 */
public final class ApAddress {
    public String host;
    public int port;

    public ApAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public ApAddress(String address) {
        // Splits at the last colon, so "a:b:80" gives host "a:b" and port 80. With no colon,
        // substring throws, and a non-numeric port makes parseInt throw.
        int i = address.lastIndexOf(':');
        this.host = address.substring(0, i);
        this.port = Integer.parseInt(address.substring(i + 1));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApAddress)) {
            return false;
        }
        ApAddress other = (ApAddress) o;
        return port == other.port && host.equals(other.host);
    }

    @Override
    public int hashCode() {
        return host.hashCode() * 31 + port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
