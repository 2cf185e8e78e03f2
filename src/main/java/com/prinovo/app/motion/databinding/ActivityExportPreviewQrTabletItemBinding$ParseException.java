/*
 * RuntimeException subclass, not java.text.ParseException, and it carries no offset or message.
 */
package com.prinovo.app.motion.databinding;

public class ActivityExportPreviewQrTabletItemBinding$ParseException extends RuntimeException {
}
