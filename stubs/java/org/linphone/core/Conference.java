// Stand-in for the Linphone SIP library (org.linphone.core), written from this app's calls.
package org.linphone.core;

/** A conference a call may belong to; this stand-in never makes one, so Call.getConference() is null. */
public class Conference {
}
