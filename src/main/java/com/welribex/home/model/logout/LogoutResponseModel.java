package com.welribex.home.model.logout;

/**
 * Reply of logout. Callers only check the HTTP status, so none of the envelope is read.
 */
public class LogoutResponseModel {
}
