/*
 * Serializable row pairing googleId and googleEmail with name, callingCode, extra contact fields,
 * delFlag and remark; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.google;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserGoogleEmailListDto implements Serializable {
    private Long id;
    private String googleId;
    private String googleEmail;
    private String firstName;
    private String lastName;
    private String callingCode;
    private String extraPhone;
    private String extraEmail;
    /**
     * creationTime and lastLoginTime are Strings, not Dates, so any parsing or ordering is left to
     * callers.
     */
    private String creationTime;
    private String lastLoginTime;
    private Integer delFlag;
    private String remark;
}
