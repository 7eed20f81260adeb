/*
 * Dashboard counts of pending partner applications and pending customer applications.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class ControlPanelManagerApplyNumberView {
    private Integer partnerPendingNum;
    private Integer customPendingNum;
}
