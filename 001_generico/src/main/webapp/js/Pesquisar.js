// Lookup fields (html.Pesquisa) of the screens that include this file: the popup and its answer
// (callPopUpUrl, selecionou, cancelou) are in generico.js, which every page loads.
