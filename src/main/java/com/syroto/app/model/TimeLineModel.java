/*
 * Adds nothing to Event; every field and getter comes from it.
 */
package com.syroto.app.model;

import com.syroto.app.model.bean.Event;

public class TimeLineModel extends Event {
}
