/*
 * Export row for activity applications: the customer's cId and pIbNo, the login, email and name,
 * the activity name and the apply time.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityApplyExportView {
    private Long cId;
    private String pIbNo;
    private Long login;
    private String email;
    private String name;
    private String activityName;
    private Date addTime;
}
