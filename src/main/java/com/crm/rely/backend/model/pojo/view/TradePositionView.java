package com.crm.rely.backend.model.pojo.view;

import lombok.Data;

@Data
public class TradePositionView {
}
