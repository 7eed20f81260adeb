/*
 * Dashboard counts of customers and IBs, both overall and added today.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class ControlPanelCustomNumberView {
    private Integer customNum;
    private Integer ibNum;
    private Integer todayAddCustomNum;
    private Integer todayAddIbNum;
}
