// Stand-in for the NetEase IM SDK's Team: a group conversation. The app keeps its teams on its own
// server; the in-process IM only carries team messages.
package com.netease.nimlib.sdk.team.model;

/**
 * Declares nothing here, unlike the SDK's Team.
 */
public interface Team {
}
