/*
 * Reads web information rows for a list view, pairing a total from countList with one page of rows
 * from pageList for the same filter.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.web.information.WebInformationSearchListEntity;
import com.crm.rely.backend.core.pojo.table.WebInformationTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface WebInformationMapper {


    Integer countList(WebInformationSearchListEntity entity);

    List<WebInformationTable> pageList(WebInformationSearchListEntity entity);

}
