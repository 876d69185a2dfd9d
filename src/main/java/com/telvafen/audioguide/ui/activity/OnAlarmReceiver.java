/*
 * Answers every received broadcast by sending a new "force_enable_gps" broadcast, ignoring the
 * incoming intent's contents.
 */
package com.telvafen.audioguide.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnAlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		context.sendBroadcast(new Intent("force_enable_gps"));
	}
}
