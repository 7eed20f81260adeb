/*
 * Sales staff row with number, name, role id, type, a send flag, ccEmail and bccEmail strings, and
 * a sales date.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class SalesLeaderListview {
    private Long id;
    private String salesNo;
    private String salesName;
    private Long roleId;
    private Integer type;
    private Integer send;
    private String ccEmail;
    private String bccEmail;
    private Date salesDate;
}
