/*
 * Reads uploaded email list records for paged display; countList and pageList take the same search
 * entity so the total and the rows agree.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.MarketUploadEmailTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketUploadEmailMapper {


    Integer countList(MarketUploadEmailSearchPageEntity entity);

    List<MarketUploadEmailTable> pageList(MarketUploadEmailSearchPageEntity entity);

}
