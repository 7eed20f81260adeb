/*
 * Flat customer row joining profile fields (names, contact, country, identity, address, source
 * code) with status codes, an approval note, and the customer's IB fields ibInvalid, ibId, ibNo
 * and pIbNo.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.util.Date;

@Data
public class CustomView {
    private Long id;
    private Long cId;
    private Long agentId;
    private String name;
    private String email;
    private String firstName;
    private String lastName;
    private String middle;
    private String nameEn;
    private String phone;
    private String country;
    private String identity;
    private String addressLine;
    private String sourceCode;
    /**
     * There are three independent Integer status codes here, and any one of them can be null
     * without the others being null.
     */
    private Integer status;
    private Integer potentialStatus;
    private Integer applyRealStatus;
    private String approveDesc;
    private Integer ibInvalid;
    private Long ibId;
    private String ibNo;
    private String pIbNo;
    private Date addTime;
}
