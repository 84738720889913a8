package com.dalvevan.mobile.norririx.main;

import android.content.SharedPreferences;

import app.cms.events.UserAgentProvider;

/**
 * Sets ModalBaseFragment's protected injected members for app.injection.AppComponentImpl, which
 * lives in another package; as Dagger's generated members injector did, it sits beside the class.
 */
public final class ModalBaseFragment_MembersInjector {
  private ModalBaseFragment_MembersInjector() {
  }

  public static void injectPreferences(ModalBaseFragment instance, SharedPreferences preferences) {
    instance.setPreferences(preferences);
  }

  public static void injectPropertyUtil(ModalBaseFragment instance, UserAgentProvider propertyUtil) {
    instance.setPropertyUtil(propertyUtil);
  }
}
