/*
 * Trading symbol with code and name, its type id and name, scale and scale name, a remark and a
 * creation time.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.util.Date;

@Data
public class SysSymbolView {
    private Long id;
    private String code;
    private String name;
    private Long typeId;
    private String typeName;
    private Long scale;
    private String scaleName;
    private String remark;
    private Date addTime;
}
