// Stand-in for the Hyphenate IM SDK.
package com.hyphenate.chat;

/**
 * Stand-in for the body of a Hyphenate message.
 */
public abstract class EMMessageBody {
}
