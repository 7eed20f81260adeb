/*
 * Spring Data JPA repository for tags of web information items, read for one item or for a list of
 * items with no locking.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.WebInformationTagTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface WebInformationTagRepository extends BaseRepository<WebInformationTagTable> {

    /**
     * The get and find prefixes yield the same query, so this and findAllByInformationId return
     * the same rows.
     */
    List<WebInformationTagTable> getAllByInformationId(Long informationId);

    List<WebInformationTagTable> findAllByInformationId(Long informationId);

    List<WebInformationTagTable> findAllByInformationIdIn(List<Long> informationIds);

    List<WebInformationTagTable> getAllByInformationIdIn(List<Long> informationIds);
}
