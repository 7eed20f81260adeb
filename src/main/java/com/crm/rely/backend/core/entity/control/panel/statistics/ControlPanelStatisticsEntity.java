package com.crm.rely.backend.core.entity.control.panel.statistics;

import lombok.Data;

@Data
public class ControlPanelStatisticsEntity {
}
