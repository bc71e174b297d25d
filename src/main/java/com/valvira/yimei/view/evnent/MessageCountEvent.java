/*
 * Declares an empty class with no fields, so an instance carries only its type.
 */
package com.valvira.yimei.view.evnent;

public class MessageCountEvent {
}
