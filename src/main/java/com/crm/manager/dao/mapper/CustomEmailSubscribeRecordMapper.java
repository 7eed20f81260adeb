/*
 * Pages through email subscription records: one search entity carries the filters for a total
 * count and for the page of view rows that match it.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.email.subscribe.record.CustomEmailSubscribeRecordSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomEmailSubscribeRecordView;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * The interface Custom email subscribe record mapper.
 */
@Repository
public interface CustomEmailSubscribeRecordMapper {

    /**
     * Returns the number of matching records as an Integer, so check it for null before unboxing.
     */
    Integer countList(CustomEmailSubscribeRecordSearchEntity entity);

    List<CustomEmailSubscribeRecordView> pageList(CustomEmailSubscribeRecordSearchEntity entity);

}
