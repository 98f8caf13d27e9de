/*
 * Holds URL templates for view-only access by company and session start by id.
 */
package com.fenlabex.bet20.architecture.features.latrobet_session_id.domain

private const val LATROBET_SESSION_URL_FOR_UNAUTH = "%s/Home/ViewOnly?SetCompany=%s&language=%s&oddsType=%s"
private const val LATROBET_SESSION_URL_FOR_AUTH = "%s/Home/StartSession?SessionId=%s&language=%s&oddsType=%s"
