/*
 * Declares an empty adapter class with no fields, methods or base type.
 */
package com.valvira.yimei.ui.me.adapter;

public class MissionTimeLineAdapter {}
