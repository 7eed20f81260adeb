package com.crm.rely.backend.model.dto.trade;

import lombok.Data;

@Data
public class TradePositionDto {
}
