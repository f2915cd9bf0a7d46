package com.brivomex.imaster.exhibit.message.exhibitors.view.activity;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;

/**
 * The business circle feed's host; its screen comes with the business-circle issue.
 */
public class ExhibitorsActivity extends EFBaseActivity {
}
