/*
 * Checks both the accept side and the reject side of each CheckPublic rule, including the rules
 * that signal a rejection by throwing TlqConfException rather than by returning false.
 */
package com.pelbevia.tlq.admin.conf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The accept and reject side of each rule that the configuration beans rely on.
 */
public class CheckPublicTest {
    private final CheckPublic check = new CheckPublic();

    @Test
    public void names() {
        assertTrue(check.nameCheck("TLQ.SYS.BROKER.CONTROL"));
        assertFalse(check.nameCheck(null));
        assertFalse(check.nameCheck(""));
        assertFalse(check.nameCheck("bad name"));
        // The name is 49 characters long, one more than the 48 that NAME_PATTERN allows.
        assertFalse(check.nameCheck("x234567890123456789012345678901234567890123456789"));
        assertTrue(check.unllNameCheck(""));
        // An empty value is allowed by unllNameCheck, but any non-empty value still has to pass
        // nameCheck, and '=' is outside the allowed characters.
        assertFalse(check.unllNameCheck("a=b"));
    }

    @Test
    public void numbersSwitchesAndAddresses() {
        assertTrue(check.NumberCheck(0));
        assertFalse(check.NumberCheck(-1));
        assertTrue(check.switchCheck(1));
        assertFalse(check.switchCheck(2));
        assertTrue(check.IpCheck("127.0.0.1"));
        assertFalse(check.IpCheck("256.0.0.1"));
        assertFalse(check.IpCheck(null));
    }

    @Test
    public void pathsAndExits() {
        assertTrue(check.pathCheck(""));
        // 129 zero chars are each replaced with 'a', one more than PATH_MAX.
        assertFalse(check.pathCheck(new String(new char[129]).replace('\0', 'a')));
        assertTrue(check.exitNameCheck("libexit.so"));
        assertFalse(check.exitNameCheck("/usr/lib/libexit.so"));
        assertTrue(check.programNameCheck("/opt/bin/prg"));
        // A single space trims to nothing, so programNameCheck refuses it even though its length
        // passes pathCheck.
        assertFalse(check.programNameCheck(" "));
    }

    @Test
    public void throwingRules() throws Exception {
        Topic topic = new Topic();
        topic.setTopicName("a/b");
        // The slash is accepted because topic names only bar white space and lengths over 512.
        assertTrue(check.topicNameCheck(topic.getTopicName()));
        assertTrue(check.WildCharTimeCheck("*:30"));
        try {
            // Two parts, but 25 is more than the 23 allowed for the hour, so the check throws.
            check.WildCharTimeCheck("25:00");
            fail();
        } catch (TlqConfException e) {
            assertTrue(e.getMessage().endsWith(CheckPublic.NOT_LEGAL));
        }
        SendConn conn = new SendConn("conn1", "sq1");
        try {
            check.checkSendConn(conn);
            fail("a connection without host");
        } catch (TlqConfException e) {
            // The message starts with "hostName" only when the name and send-queue checks have
            // already passed.
            assertTrue(e.getMessage().startsWith("hostName"));
        }
        conn.setHostName("127.0.0.1");
        assertTrue(check.checkSendConn(conn));
    }
}
