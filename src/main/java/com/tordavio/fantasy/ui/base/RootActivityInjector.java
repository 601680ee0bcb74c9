/*
 * Static setters that assign dependencies into RootActivity fields, one per call: injectNavigator
 * sets sessionController, injectRepository sets accountMergePresenter, injectStrings sets
 * translationManager, and injectState sets deepLinkHandler, which holds a ConfigProvider.
 */
package com.tordavio.fantasy.ui.base;

import unnamed.ActivityPresenter;
import unnamed.ConfigProvider;
import unnamed.SessionController;
import unnamed.StringProvider;

public final class RootActivityInjector {
	public static void injectNavigator(RootActivity activity, SessionController sessionController) {
		activity.sessionController = sessionController;
	}

	public static void injectRepository(RootActivity activity, ActivityPresenter accountMergePresenter) {
		activity.accountMergePresenter = accountMergePresenter;
	}

	public static void injectStrings(RootActivity activity, StringProvider translationManager) {
		activity.translationManager = translationManager;
	}

	public static void injectState(RootActivity activity, ConfigProvider deepLinkHandler) {
		activity.deepLinkHandler = deepLinkHandler;
	}
}
