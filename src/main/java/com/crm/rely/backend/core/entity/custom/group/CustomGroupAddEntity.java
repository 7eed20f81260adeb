/*
 * Holds group attributes, three value lists and the add fields with no validation; any field,
 * lists included, may be null.
 */
package com.crm.rely.backend.core.entity.custom.group;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomGroupAddEntity {
    private String code;
    private String platform;
    private Long type;
    private String currency;
    private String remark;
    private List<Integer> leverages;
    private List<Integer> hides;
    private List<Float> points;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
