/*
 * Flattens one card application into a single row: name and contact fields, a mailing number,
 * cardTypeName, statuses and addTime. @Data adds accessors, equals, hashCode and toString.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.util.Date;

import lombok.Data;

@Data
public class CardApplyDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String mailingAreaCode;
    private String mailingMobile;
    private String cardTypeName;
    /**
     * status, tradeStatus and tradeType are Strings, unlike the Integer approveStatus, so compare
     * them with equals rather than numerically.
     */
    private String status;
    private String tradeStatus;
    private String tradeType;
    private Integer approveStatus;
    private Date addTime;
}
