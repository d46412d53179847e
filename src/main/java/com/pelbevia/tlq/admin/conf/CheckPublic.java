package com.pelbevia.tlq.admin.conf;

import com.pelbevia.tlq.admin.gmbroker.conf.GmCommon;

import java.io.Serializable;

/**
 * Field rules shared by the configuration beans and the config-file readers. It holds no state,
 * and is Serializable because the beans that hold it travel over JMX.
 */
public class CheckPublic implements Serializable {
    public static final String NOT_LEGAL = " is not legal!";
    public static final String NOT_IN = " is not in";

    /** Longest object name: letters, digits, '_', '.' and '-'. */
    private static final String NAME_PATTERN = "[\\w.\\-]{1,48}";
    private static final int PATH_MAX = 128;
    private static final int TOPIC_MAX = 512;

    public CheckPublic() {
    }

    /** A legal object name; null and empty are rejected. */
    public boolean nameCheck(String name) {
        return name != null && name.matches(NAME_PATTERN);
    }

    /** As nameCheck, but an empty value (an optional name left out) is allowed. */
    public boolean unllNameCheck(String name) {
        return name != null && (name.length() == 0 || nameCheck(name));
    }

    public boolean NumberCheck(int num) {
        return num >= 0;
    }

    public boolean switchCheck(int num) {
        return num == 0 || num == 1;
    }

    public boolean IpCheck(String ip) {
        return ip != null && GmCommon.isValidIP(ip);
    }

    /** A directory or file path of at most 128 characters; empty is allowed. */
    public boolean pathCheck(String path) {
        return path != null && path.length() <= PATH_MAX;
    }

    /** An exit library or function name without a path; empty is allowed. */
    public boolean exitNameCheck(String name) {
        return pathCheck(name) && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && !name.matches(".*\\s.*");
    }

    /** The program to run: a non-empty path of at most 128 characters. */
    public boolean programNameCheck(String name) {
        return name != null && name.trim().length() > 0 && pathCheck(name);
    }

    /** A topic name: not empty, at most 512 characters, no white space. */
    public boolean topicNameCheck(Attribute topicName) throws TlqConfException {
        String name = topicName == null ? null : topicName.getValue();
        if (name == null || name.length() == 0) {
            throw new TlqConfException("TopicName: " + " is empty! ");
        }
        if (name.length() > TOPIC_MAX || name.matches(".*\\s.*")) {
            throw new TlqConfException("TopicName: " + name + NOT_LEGAL);
        }
        return true;
    }

    /**
     * A start time "hh:mm" or "hh:mm:ss", where any part may be the wild card '*'.
     */
    public boolean WildCharTimeCheck(String time) throws TlqConfException {
        String[] parts = time == null ? new String[0] : time.trim().split(":", -1);
        int[] max = {23, 59, 59};
        boolean legal = parts.length == 2 || parts.length == 3;
        for (int i = 0; legal && i < parts.length; i++) {
            legal = parts[i].equals("*")
                    || (parts[i].matches("\\d{1,2}") && Integer.parseInt(parts[i]) <= max[i]);
        }
        if (!legal) {
            throw new TlqConfException("PrgPara: " + time + NOT_LEGAL);
        }
        return true;
    }

    /** A send connection needs a legal name, a legal send queue and a host. */
    public boolean checkSendConn(SendConn sendConn) throws TlqConfException {
        if (!nameCheck(sendConn.getConnName().getValue())) {
            throw new TlqConfException("connName: " + sendConn.getConnName().getValue() + NOT_LEGAL);
        }
        if (!nameCheck(sendConn.getSendQueName().getValue())) {
            throw new TlqConfException("sendQueName: " + sendConn.getSendQueName().getValue() + NOT_LEGAL);
        }
        String host = sendConn.getHostName().getValue();
        if (host == null || host.length() == 0) {
            throw new TlqConfException("hostName: " + host + " :argument is empty! ");
        }
        return true;
    }
}
