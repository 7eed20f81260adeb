/*
 * Dashboard counts of sales staff, newly added sales staff and leaders.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class ControlPanelManagerNumberView {
    private Integer salesNum;
    private Integer addSalesNum;
    private Integer leaderNum;
}
